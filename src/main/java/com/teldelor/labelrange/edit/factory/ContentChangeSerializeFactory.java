/*
 * Builds an arithmetic sequence of serial texts from base, step and count, and tags itself as the
 * number-change type.
 */
package com.teldelor.labelrange.edit.factory;

public class ContentChangeSerializeFactory extends SerializeBase implements ContentChangeSerialize {

    private int amount;
    private int number;

    public ContentChangeSerializeFactory() {
        setType(SerializeType.NUMBER_CHANGE);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /**
     * Example: base 100, amount 5, number 3 gives "100","105","110"; a number of 1 or less yields
     * base alone.
     */
    public void contentChang(){
        texts.clear();
        texts.add(String.valueOf(base));
        for (int i = 0; i < number-1; i++) {
            texts.add(String.valueOf(base + (amount * (i+1))));
        }
    }

    @Override
    protected void chang(Object... params) {
        contentChang();
    }
}
