/*
 * Fills block 1 with 1001, one 1601 per operator total from Bloco0Test.pagamentosEletronicos, and
 * a 1010 whose Ind_cart is "S" when any 1601 exists and "N" otherwise. The constructor sets the
 * static period and DAO, so it must run before preencheBloco1.
 */
package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.bloco1.Bloco1;
import br.com.eldenor.efd.icms.registros.bloco1.Registro1001;
import br.com.eldenor.efd.icms.registros.bloco1.Registro1010;
import br.com.eldenor.efd.icms.registros.bloco1.Registro1601;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.dao.UtilsDAO;

import java.math.BigDecimal;

/** Static state set by the constructor, as in the other builders. */
public class Bloco1Test {

	private static String dataInicioDAO;
	private static String dataFinalDAO;
	private static UtilsDAO utilsDAO;

	public Bloco1Test(String dataInicioDAO, String dataFinalDAO, UtilsDAO utilsDAO) {
		this.dataInicioDAO = dataInicioDAO;
		this.dataFinalDAO = dataFinalDAO;
		this.utilsDAO = utilsDAO;
	}

	public static Bloco1 preencheBloco1() {
		Bloco1 bloco1 = new Bloco1();
		Registro1001 registro1001 = new Registro1001();
		registro1001.setInd_mov("0");
		bloco1.setRegistro1001(registro1001);
		Bloco0Test.pagamentosEletronicos(utilsDAO, dataInicioDAO, dataFinalDAO).forEach(pagamento -> bloco1.getRegistro1601().add(createRegistro1601(pagamento.getKey(), pagamento.getValue())));
		// The 1601 list must be filled first, because the 1010 flag is read from whether that list
		// is empty.
		bloco1.setRegistro1010(preencheRegistro1010(bloco1.getRegistro1601().isEmpty() ? "N" : "S"));
		return bloco1;
	}

	private static Registro1601 createRegistro1601(Cliente operadora, BigDecimal total) {
		Registro1601 registro1601 = new Registro1601();
		registro1601.setCod_part_ip(String.valueOf(operadora.getCodigo()));
		// BlocoCTest.valor is static and reads no constructor state, so calling it here needs no
		// BlocoCTest instance.
		registro1601.setTot_vs(BlocoCTest.valor(total));
		// The ISS and other totals are always "0".
		registro1601.setTot_iss("0");
		registro1601.setTot_outros("0");
		return registro1601;
	}

	private static Registro1010 preencheRegistro1010(String indCart) {
		Registro1010 registro1010 = new Registro1010();
		registro1010.setInd_cart(indCart);
		return registro1010;
	}
}
