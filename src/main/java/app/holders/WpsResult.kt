/*
 * Base type for WPS scan outcomes, extended by WpsSuccessResult and WpsFailureResult.
 */
package app.holders

abstract class WpsResult {
    constructor()

    constructor(marker: Int)
}
