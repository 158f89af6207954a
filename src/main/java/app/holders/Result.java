/*
 * Abstract base extended by SuccessResult and FailureResult. Neither constructor does anything,
 * and the int argument is ignored.
 */
package app.holders;

import androidx.annotation.RestrictTo;

public abstract class Result {
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public Result() {
    }

    public Result(int i) {
    }
}
