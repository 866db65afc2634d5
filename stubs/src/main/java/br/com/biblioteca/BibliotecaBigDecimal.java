package br.com.biblioteca;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Stand-in for the ERP's number helpers. */
public class BibliotecaBigDecimal {

	/** Two decimals with Brazilian separators: 1234.567 gives "1.234,57". */
	public static String bigDecimalToString(BigDecimal valor) {
		DecimalFormat formato = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(new Locale("pt", "BR")));
		formato.setRoundingMode(RoundingMode.HALF_UP);
		return formato.format(valor);
	}
}
