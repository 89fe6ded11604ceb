package dralalio.launcher.niagarald;

import dralalio.launcher.services.SignIn;

/** The signed-in user's session, from the sign-in service; null when nobody is signed in. */
public final class SessionProvider {
    public Object currentSession() {
        return SignIn.currentSession();
    }
}
