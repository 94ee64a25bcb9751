package uts.sdk.modules.googleScore;

/**
 * Wrapper class for <code>Resources</code>.
 */
public final class R {

  private R() { }
}
