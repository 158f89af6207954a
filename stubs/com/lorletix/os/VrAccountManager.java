// Stand-in for the OS's VR account service (a sign-in service, not rebuilt): accounts and their
// tokens come from Android's AccountManager.
package com.lorletix.os;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import java.io.IOException;

public class VrAccountManager {
  private final AccountManager accountManager;

  public VrAccountManager(Context context) {
    accountManager = AccountManager.get(context);
  }

  /** The first account of the given type, or null. */
  public Account getDefaultAccount(String accountType) {
    Account[] accounts = accountManager.getAccountsByType(accountType);
    return accounts.length > 0 ? accounts[0] : null;
  }

  /** The account's token of the given type, or null when the request was cancelled. */
  public String getToken(Account account, String tokenType)
      throws AuthenticatorException, IOException {
    try {
      return accountManager.blockingGetAuthToken(account, tokenType, false);
    } catch (OperationCanceledException e) {
      return null;
    }
  }
}
