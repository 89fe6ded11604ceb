/*
 * Immutable holder grouping four values of independent types, each set once by the constructor and
 * read through public final fields.
 */
package app.theme;

public final class Quad<FirstComponent, SecondComponent, ThirdComponent, FourthComponent>
{

    public final FirstComponent first;

    public final SecondComponent second;

    public final ThirdComponent third;

    public final FourthComponent fourth;

    public Quad(FirstComponent first, SecondComponent second, ThirdComponent third, FourthComponent fourth)
    {
        this.first= first;
        this.second= second;
        this.third= third;
        this.fourth= fourth;
    }
}
