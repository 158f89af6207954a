// Stand-in for the maker's secure broadcast receiver base: onReceive hands the application
// context, the intent and the broadcast's result to doReceive.
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SecureBroadcastReceiverBase extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
    doReceive(context.getApplicationContext(), intent, new ReceiverResult(getPendingResult()));
  }

  public abstract void doReceive(Context context, Intent intent, ReceiverResult result);
}
