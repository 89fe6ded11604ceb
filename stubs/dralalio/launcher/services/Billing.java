package dralalio.launcher.services;

/** Stand-in for the billing service: the user has paid for nothing. */
public final class Billing {
}
