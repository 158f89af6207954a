/*
 * Result that marks a failure and always holds OutputData.EMPTY as its output. Equality and
 * hashing depend only on that output.
 */
package app.holders;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FailureResult extends Result {
    public final OutputData mOutputData;

    public FailureResult() {
        // Result's int constructor does nothing, so the argument is ignored.
        super(0);
        mOutputData = OutputData.EMPTY;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        FailureResult that = (FailureResult) o;

        return mOutputData.equals(that.mOutputData);
    }

    @Override
    public final int hashCode() {
        // The fixed constant differs from the one SuccessResult uses, so a success and a failure
        // with equal outputs hash differently.
        return 846803280 + mOutputData.hashCode();
    }

    @NonNull
    @Override
    public final String toString() {
        // Prints as "Failure {mOutputData=" followed by the output, appended by the helper.
        StringBuilder builder = BitFieldUtil.newStringBuilder().append("Failure {mOutputData=");
        return BitFieldUtil.appendObjectAndBuild(mOutputData, builder);
    }
}
