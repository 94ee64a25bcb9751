/* Stand-in for Firebase Auth's user (not served; a sign-in service, not rebuilt). */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
  private final String uid, displayName, email;

  FirebaseUser(String uid, String displayName, String email) {
    this.uid = uid;
    this.displayName = displayName;
    this.email = email;
  }

  public String getUid() { return uid; }

  public String getDisplayName() { return displayName; }

  public String getEmail() { return email; }

  /**
   * forceRefresh is ignored here, while Firebase uses it to force a token refresh.
   */
  public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
    return Tasks.forResult(new GetTokenResult(this));
  }
}
