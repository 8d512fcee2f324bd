package com.pridenex.guirecord;

import java.awt.Component;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ComponentTreeModel extends DefaultTreeModel {

	public ComponentTreeModel(Component comp) {
		super(new DefaultMutableTreeNode(new SwingSpyPanel.ComponentWrapper(comp)));
	}
}
