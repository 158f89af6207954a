// Stand-in for the presence SDK's bound-service client base (part of the OS's presence service,
// which these machines lack): the context, the bound service and disconnect. Nothing binds here,
// so disconnect has no binding to drop and leaves the service reference to the subclass.
package app.holders;

import android.content.Context;
import android.os.IInterface;

import androidx.annotation.Nullable;

public abstract class BoundServiceClient {
    public final Context context;

    @Nullable public volatile IInterface service;

    public BoundServiceClient(Context context) {
        this.context = context;
    }

    public void disconnect() {}
}
