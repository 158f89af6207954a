/*
 * LoggerDispatcher whose loggers list is the one its notify methods iterate. The list is wrapped
 * with Collections.synchronizedList.
 */
package app.holders;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.secure.logger.IntentLogger;

import java.util.Collections;
import java.util.List;

@Nullsafe(Nullsafe.Mode.LOCAL)
public final class IntentLoggerRegistry extends LoggerDispatcher {
    public final List<IntentLogger> loggers = Collections.synchronizedList(BitFieldUtil.newArrayList());
}
