/*
 * Tells which of a card's four sides show bolts, from the card.bolt.* keys; each side defaults to
 * true.
 */
package calralia;

public class Card extends Node {

    public boolean isCardBoltTop() {
        return is("card.bolt.top");
    }

    public boolean isCardBoltBottom() {
        return is("card.bolt.bottom");
    }

    public boolean isCardBoltLeft() {
        return is("card.bolt.left");
    }

    public boolean isCardBoltRight() {
        return is("card.bolt.right");
    }
}
