package andrei.brusentcov.lnguagepazzle.en;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
