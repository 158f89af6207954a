package app.holders;

/** Commands the MobileConfig service's debug provider runs. */
public enum McCommand {
  FORCE_MC_FETCH
}
