package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The observers added by effects in the composition (DispatchFunction's kind 1). */
public final class Observers {
    private final CopyOnWriteArrayList<Observer> observers = new CopyOnWriteArrayList<>();

    public void add(Observer observer) {
        observers.add(observer);
    }

    public void remove(Observer observer) {
        observers.remove(observer);
    }
}
