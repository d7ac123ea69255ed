/*
 * Holds a text string and, when run, sets it on the owner's finalTextView.
 */
package com.teldelor.labelrange.edit.manager;

class SetTextRunnable implements Runnable{
    final TextUpdateTask owner;
    final String text;

    SetTextRunnable(final TextUpdateTask owner, final String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        owner.finalTextView.setText(text);
    }
}
