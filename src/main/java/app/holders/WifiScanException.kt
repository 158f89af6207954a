/*
 * Exception for Wi-Fi scan failures; the int code is not stored.
 */
package app.holders

class WifiScanException : Exception {
    constructor() : super()
    constructor(code: Int) : super()
}
