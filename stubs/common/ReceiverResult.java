// Stand-in for the maker's secure-receiver result holder: the broadcast's pending result.
package common;

import android.content.BroadcastReceiver;

import androidx.annotation.Nullable;

public final class ReceiverResult {
  @Nullable public final BroadcastReceiver.PendingResult mPendingResult;

  public ReceiverResult(@Nullable BroadcastReceiver.PendingResult pendingResult) {
    mPendingResult = pendingResult;
  }
}
