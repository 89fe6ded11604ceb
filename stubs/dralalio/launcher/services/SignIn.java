package dralalio.launcher.services;

/** Stand-in for the sign-in service: nobody is signed in. */
public final class SignIn {
    public static Object currentSession() {
        return null;
    }
}
