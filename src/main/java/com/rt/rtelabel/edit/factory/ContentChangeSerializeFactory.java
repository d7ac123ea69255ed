/*
 * Generates an arithmetic run of numbers as texts from base, a step amount and a count number.
 * chang ignores its arguments and simply rebuilds the list.
 */
package com.rt.rtelabel.edit.factory;

public class ContentChangeSerializeFactory extends SerializeBase implements ContentChangeSerialize {
    private int number ;
    private int amount ;

    public ContentChangeSerializeFactory(){
        setType(SerializeType.NUMBER_CHANGE);
    }

    @Override
    public void contentChang() {
        texts.clear();
        texts.add(String.valueOf(base));
        // The base entry is always written first, then number-1 more. For example, base 5, amount
        // 2 and number 3 give "5", "7", "9". A number of 0 or 1 leaves only the base.
        for (int j = 0; j < number-1; j++) {
            texts.add(String.valueOf(base + amount * (j+1)));
        }
    }

    @Override
    protected void chang(Object... data) {
        contentChang();
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
