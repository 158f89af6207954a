/*
 * Result that marks a success and carries an OutputData, which defaults to OutputData.EMPTY.
 * Equality and hashing depend only on that output.
 */
package app.holders;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class SuccessResult extends Result {
    public final OutputData outputData;

    public SuccessResult() {
        this(OutputData.EMPTY);
    }

    /**
     * A null output would make equals and hashCode throw NullPointerException.
     */
    public SuccessResult(@NonNull OutputData outputData) {
        super(0);
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        SuccessResult that = (SuccessResult) o;

        return outputData.equals(that.outputData);
    }

    @Override
    public final int hashCode() {
        // The constant differs from FailureResult's, so success and failure with equal outputs
        // hash differently.
        return -1876823561 + outputData.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        // Uses the same text shape as FailureResult, with the "Success {mOutputData=" label.
        StringBuilder builder = BitFieldUtil.newStringBuilder().append("Success {mOutputData=");
        return BitFieldUtil.appendObjectAndBuild(outputData, builder);
    }
}
