/*
 * Plain holder for an order's id, name, price, quantity, symbol and currency, with getters for id
 * and name only.
 */
package app.model;

public class OrderInfo {

    public int id;
    public String name;
    public double price;
    public int quantity;
    public String symbol;
    public String currency;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
