package br.com.biblioteca;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the ERP's date helpers. */
public class BibliotecaDatas {

	public static String format(Date data, String padrao) {
		return new SimpleDateFormat(padrao).format(data);
	}

	/** The SPED date form, ddMMyyyy. */
	public static String formatDateSped(Date data) {
		return format(data, "ddMMyyyy");
	}
}
