package br.com.biblioteca;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;

/** Stand-in for the ERP's component helpers. */
public class BibliotecaComponents {

	/** Esc closes the dialog. */
	public static void setEscComponent(JDialog dialogo) {
		dialogo.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "ESC");
		dialogo.getRootPane().getActionMap().put("ESC", new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				dialogo.dispose();
			}
		});
	}
}
