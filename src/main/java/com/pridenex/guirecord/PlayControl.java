/*
 * Replays one recorded step on a live Swing component. doPlay takes the component wrapped in a
 * tree node's SwingSpyPanel.ComponentWrapper and passes it, with the step's CompDataBean, to
 * performComponentAct. That method checks the component against each supported control type in
 * turn. Depending on the type, it sets text, clicks, selects a tab, combo entry or table row, or
 * copies the status bar's message back into the bean. Every call then starts a background
 * ImageSave thread for the component, using the directory given to the constructor.
 */
package com.pridenex.guirecord;

import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.sapawt.SAPButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPCTextFieldRenderer;
import com.sap.platin.r3.control.sapawt.SAPCheckBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPMenu;
import com.sap.platin.r3.control.sapawt.SAPMenuItem;
import com.sap.platin.r3.control.sapawt.SAPOKCodeField;
import com.sap.platin.r3.control.sapawt.SAPPasswordField;
import com.sap.platin.r3.control.sapawt.SAPRadioButtonRenderer;
import com.sap.platin.r3.control.sapawt.SAPStatusBar;
import com.sap.platin.r3.control.sapawt.SAPTabStrip;
import com.sap.platin.r3.control.sapawt.SAPTable;
import com.sap.platin.r3.control.sapawt.SAPTextFieldRenderer;
import com.pridenex.bean.CompDataBean;

import java.awt.Component;
import java.util.Objects;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class PlayControl {
	
	SAPFrame sapframe;	
	/**
	 * Passed to every ImageSave; it stays null when the no-argument constructor runs, as it does
	 * for PlaySAPTable.
	 */
	String l_dirname;
	
	public PlayControl() {
                
	}
	public PlayControl(String dirname){
		l_dirname=dirname;
	}
	
	public void doPlay (TreeNode targetnode,CompDataBean bean){
		
		
	       // The node's user object must be a SwingSpyPanel.ComponentWrapper, as PlayGui.addNode
	       // builds them; any other object makes this cast throw ClassCastException.
	       DefaultMutableTreeNode tmpnode=(DefaultMutableTreeNode)targetnode;
	       SwingSpyPanel.ComponentWrapper wrpcomp = (SwingSpyPanel.ComponentWrapper)tmpnode.getUserObject();
	       Component inpcomp = wrpcomp.component;
	       performComponentAct(inpcomp,bean);
	       
	    }
	/**
	 * The type checks are separate ifs, not else-if chains, so a component that is an instance of
	 * several of these classes gets every matching action before the single screenshot at the end.
	 * The tab and table branches parse value, so they need a non-null numeric string.
	 */
	protected void performComponentAct(Component comp,CompDataBean bean) {
        String value=bean.getValue();
        String name=bean.getName();
        
        sop("Start of performComponentAct: "+comp);
        
       
		if (comp instanceof SAPTextFieldRenderer) {
		  SAPTextFieldRenderer input = (SAPTextFieldRenderer)comp;
		  input.setText(value);
		    
		 		    
		  sop("SAPTextFieldRenderer: "+value);
		}
		if (comp instanceof SAPPasswordField) {
			SAPPasswordField input = (SAPPasswordField)comp;
			input.setText(value);
			sop("SAPPasswordField: "+value);
		}
		if (comp instanceof SAPButtonRenderer) {
			SAPButtonRenderer btn = (SAPButtonRenderer) comp;
			sop("Button: "+btn.getName());
			btn.doClick();
		}		
		
		if (comp instanceof SAPOKCodeField.OKCodeTextField) {
			SAPOKCodeField.OKCodeTextField okfld=(SAPOKCodeField.OKCodeTextField) comp;
			okfld.setText(value);
		}
		
		if (comp instanceof SAPTabStrip) {
			SAPTabStrip tabstrip=(SAPTabStrip)comp;
			 System.out.println("Before TabSETTTTT");
			// value must be the index as a decimal string, e.g. "2" selects index 2; anything else
			// throws NumberFormatException out of this method, so no screenshot is started.
			tabstrip.setSelectedIndex(Integer.parseInt(value));
			System.out.println("After first TabSETTTTT");
			System.out.println("tabstrip."+ tabstrip.getSelectedIndex());
		  }
		
		if (comp instanceof SAPCTextFieldRenderer) {
	    SAPCTextFieldRenderer txtfield=(SAPCTextFieldRenderer)comp;
	    txtfield.setText(value);
	    
	    sop("SAPCTextFieldRenderer: "+value);
		}
		
		if (comp instanceof SAPCheckBoxRenderer) {
			SAPCheckBoxRenderer schkbx=(SAPCheckBoxRenderer)comp;
			
			// only the check box whose tooltip matches the recorded name is toggled; one without a
			// tooltip matches a step without a name
			if (Objects.equals(schkbx.getToolTipText(), name)) {
			
			
			schkbx.doClick();
		}
		
		}
		
		if (comp instanceof SAPRadioButtonRenderer) {
			 SAPRadioButtonRenderer srdbtn=(SAPRadioButtonRenderer)comp;
		     
		     if(Objects.equals(srdbtn.getToolTipText(), name)) {
		    	 sop("RB Btn Click");
		    	 srdbtn.doClick();
		     }
		}
		
		if (comp instanceof SAPComboBoxRenderer) {
			 SAPComboBoxRenderer scmbbx=(SAPComboBoxRenderer)comp;
		     // Each item's toString() is compared exactly with value, and the loop does not stop
		     // at a match. With duplicate labels the last matching index ends up selected, and
		     // with no match the selection is unchanged.
		     for (int i=0;i<scmbbx.getItemCount();i++) {
		     String tempstr=scmbbx.getItemAt(i).toString();
		     if(tempstr.equals(value)) {
		    	scmbbx.setSelectedIndex(i);
		     }
		     }
		}
		
		
       if (comp instanceof SAPStatusBar.StatusTextLabel) {
			
		SAPStatusBar.StatusTextLabel statustxt=(SAPStatusBar.StatusTextLabel)comp;
		
		sop("-----------------------Status Check----------------------------");
		System.out.println(statustxt.getText());
		// Reads back rather than replays: the label's message type and text overwrite the bean's
		// status and message, which PlayGui.performStatusCheck relies on before the result row is
		// written.
		bean.setStatus(statustxt.getMessageType());
		bean.setMessage(statustxt.getText());
		sop("---------------------------------------------------------------");
		}
       
       if(comp instanceof GuiTableControl.SAPSelectionButton) {
    	   GuiTableControl.SAPSelectionButton jbtn=(GuiTableControl.SAPSelectionButton)comp;
    	   jbtn.doClick();
       }
       
       if(comp instanceof SAPMenu) {
    	   SAPMenu menu=(SAPMenu)comp;
    	   menu.doClick();
       }
       
       if(comp instanceof SAPMenuItem) {
    	   SAPMenuItem menuitem=(SAPMenuItem)comp;
    	   menuitem.doClick();
       }
       
       if(comp instanceof SAPTable){
    	   SAPTable table=(SAPTable)comp;
    	   sop("Row Count: "+(table.getRowCount()));
  		  sop("Column Count: "+(table.getColumnCount()));
		   // value is either "row" or "row:..."; only the row part selects
		   if (value.contains(":")) {
			      String[] tmp = value.split(":");
				  // Only column 0 is targeted; with toggle true and extend false, changeSelection
				  // flips the selection of that cell, e.g. "4:abc" toggles cell (4, 0).
				  table.changeSelection(Integer.parseInt(tmp[0]),0, true, false);
		      
		   }
		   else{
				  table.changeSelection(Integer.parseInt(value),0, true, false);
				  
		   }
		   
       }
       
       
                    
      	
      // Runs for every component, matched or not; a null name or value appears as "null" in the
      // joined label. The thread is not joined, so this method returns while the capture may still
      // be running.
      ImageSave saveimg=new ImageSave(comp,name+value,bean,l_dirname,"PC");
      Thread treadsaveimg=new Thread(saveimg);
      treadsaveimg.start();
       
       
		sop(" End of perfromCompoentact");
	}
	
private void sop(String txt){
		
		System.out.println(txt);
	}
}
