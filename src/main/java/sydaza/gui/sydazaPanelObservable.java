/*
 * Marks itself changed on each notify, so every message reaches observers.
 */
package sydaza.gui;

import java.util.Observable;

class sydazaPanelObservable extends Observable {
    public void notifyObservers(Object object) {	
		setChanged();
		super.notifyObservers(object);		
	}
}
