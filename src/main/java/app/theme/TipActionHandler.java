package app.theme;

/** The action of a tip that needs something granted first. */
public final class TipActionHandler {
    public final TipPrerequisiteImpl prerequisite;

    public TipActionHandler(TipPrerequisiteImpl prerequisite) {
        this.prerequisite = prerequisite;
    }
}
