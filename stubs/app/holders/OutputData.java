// Stand-in for androidx.work's Data (AAR-only, so off Maven's class path): the empty value that
// the worker results carry.
package app.holders;

public final class OutputData {
    public static final OutputData EMPTY = new OutputData();
}
