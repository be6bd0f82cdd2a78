package in.obneRio.tamilrhymespappapattu;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
