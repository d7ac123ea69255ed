/*
 * Process-wide registry that holds connection observers and write-data listeners in two separate
 * lists. PosManager registers itself here, and code that dispatches printer events reads the lists
 * through the getters. The same observer can be added twice, but a write listener only once.
 */
package com.rt.printerlibrary.observer;

import java.util.ArrayList;

public class PrinterObserverManager {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check.
     */
    private static final PrinterObserverManager ourInstance = new PrinterObserverManager();
    private final ArrayList<PrinterObserver> observers = new ArrayList<>();
    private final ArrayList<OnWriteDataListener> writeDataListeners = new ArrayList<>();

    private PrinterObserverManager() {
    }

    public void add(PrinterObserver observer) {
        // No duplicate check, unlike addWriteDataListener.
        observers.add(observer);
    }

    public void addWriteDataListener(OnWriteDataListener listener) {
        // contains compares with equals, so an equal listener is skipped.
        if(!writeDataListeners.contains(listener)){
            writeDataListeners.add(listener);
        }
    }

    public void remove(PrinterObserver observer) {
        observers.remove(observer);
    }

    public void clear() {
        // Clears only observers; write listeners stay registered.
        observers.clear();
    }

    public static PrinterObserverManager getInstance() {
        return ourInstance;
    }

    public ArrayList<PrinterObserver> getObservers() {
        // Returns the live list, so a caller iterating it sees later adds and clears.
        return observers;
    }

    public ArrayList<OnWriteDataListener> getWriteDataListeners() {
        return writeDataListeners;
    }

}
