package com.pridenex.guirecord;

import java.awt.Component;

public class SwingSpyPanel {

	/**
	 * A tree node's user object: its text, class name and component name, is what PlayGui
	 * searches. The host names each component with its SAP id.
	 */
	public static class ComponentWrapper {

		Component component;

		public ComponentWrapper(Component comp) {
			component = comp;
		}

		@Override
		public String toString() {
			return component.getClass().getName() + " " + component.getName();
		}
	}
}
