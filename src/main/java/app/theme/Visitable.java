/*
 * Declares a single operation through which an implementation accepts another Visitable.
 */
package app.theme;

public interface Visitable
{

    public abstract void accept(Visitable other);

}
