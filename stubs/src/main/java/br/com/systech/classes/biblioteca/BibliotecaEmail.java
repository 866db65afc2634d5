package br.com.systech.classes.biblioteca;

import jakarta.mail.Message;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the ERP's e-mail helper: one message to every address of the map (address → name),
 * with the files attached, through the SMTP server of mail.smtp.host/mail.smtp.port, from mail.from.
 */
public class BibliotecaEmail {

	public static boolean sendEmailSimples(Properties prop, HashMap<String, String> emails, String assunto, String texto, List<String> anexos, String mimeType) {
		try {
			MimeMessage mensagem = new MimeMessage(Session.getInstance(prop));
			mensagem.setFrom();
			for (Map.Entry<String, String> email : emails.entrySet()) {
				mensagem.addRecipient(Message.RecipientType.TO, new InternetAddress(email.getKey(), email.getValue(), "UTF-8"));
			}
			mensagem.setSubject(assunto, "UTF-8");
			MimeMultipart partes = new MimeMultipart();
			MimeBodyPart corpo = new MimeBodyPart();
			corpo.setContent(texto, mimeType + "; charset=UTF-8");
			partes.addBodyPart(corpo);
			for (String anexo : anexos) {
				MimeBodyPart parte = new MimeBodyPart();
				parte.attachFile(anexo);
				partes.addBodyPart(parte);
			}
			mensagem.setContent(partes);
			Transport.send(mensagem);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean sendEmailSimples(Properties prop, HashMap<String, String> emails, String assunto, String texto, List<String> anexos) {
		return sendEmailSimples(prop, emails, assunto, texto, anexos, "text/plain");
	}
}
