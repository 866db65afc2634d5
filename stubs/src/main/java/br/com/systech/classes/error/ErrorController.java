package br.com.systech.classes.error;

import java.awt.Component;
import java.awt.Frame;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/** Stand-in for the ERP's error screen: a modal dialog with the title, the message and the stack trace. */
public class ErrorController {

	public static JDialog getViewError(Exception ex, String titulo, String mensagem, Component pai) {
		StringWriter pilha = new StringWriter();
		ex.printStackTrace(new PrintWriter(pilha));
		JTextArea texto = new JTextArea(mensagem + "\n\n" + pilha);
		texto.setEditable(false);
		JDialog dialogo = new JDialog((Frame) null, titulo, true);
		dialogo.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialogo.add(new JScrollPane(texto));
		dialogo.setSize(640, 400);
		dialogo.setLocationRelativeTo(pai);
		return dialogo;
	}

	public static JDialog getViewError(Exception ex, String titulo) {
		return getViewError(ex, titulo, ex.getMessage(), null);
	}
}
