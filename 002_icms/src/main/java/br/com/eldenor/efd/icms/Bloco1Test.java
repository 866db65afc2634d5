package br.com.eldenor.efd.icms;

import br.com.eldenor.efd.icms.registros.bloco1.Bloco1;
import br.com.eldenor.efd.icms.registros.bloco1.Registro1001;
import br.com.eldenor.efd.icms.registros.bloco1.Registro1010;
import br.com.eldenor.efd.icms.registros.bloco1.Registro1601;
import br.com.nfe.classes.beans.TipoPagamento;
import br.com.nfe.classes.dao.TipoPagamentoDAO;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.dao.ClienteDAO;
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
		ClienteDAO clienteDAO = new ClienteDAO();
		Cliente operadoraPadrao = clienteDAO.get("1");
		TipoPagamentoDAO tipoPagamentoDAO = new TipoPagamentoDAO(clienteDAO);
		// The same column and auxiliary code pairs as Bloco0Test.
		createRegistro1601(tipoPagamentoDAO, bloco1, operadoraPadrao, "VALOR_CREDITO", "3");
		createRegistro1601(tipoPagamentoDAO, bloco1, operadoraPadrao, "VALOR_DEBITO", "4");
		createRegistro1601(tipoPagamentoDAO, bloco1, operadoraPadrao, "VALOR_PIX", "17");
		bloco1.setRegistro1010(preencheRegistro1010(bloco1.getRegistro1601().isEmpty() ? "N" : "S"));
		return bloco1;
	}

	private static void createRegistro1601(TipoPagamentoDAO tipoPagamentoDAO, Bloco1 bloco1, Cliente operadoraPadrao, String coluna, String codigo_auxiliar) {
		BigDecimal total = utilsDAO.getValorFormaPagamentoEletronico(coluna, dataInicioDAO.substring(0, 10), dataFinalDAO.substring(0, 10));
		if (total.signum() > 0) {
			TipoPagamento tipoPagamento = tipoPagamentoDAO.getPorCodigoAuxiliar(codigo_auxiliar);
			Cliente operadora = tipoPagamento.getOperadora().getCodigo() != 0 ? tipoPagamento.getOperadora() : operadoraPadrao;
			if (operadora == null) {
				return;
			}
			Registro1601 registro1601 = new Registro1601();
			registro1601.setCod_part_ip(String.valueOf(operadora.getCodigo()));
			registro1601.setTot_vs(BlocoCTest.valor(total));
			registro1601.setTot_iss("0");
			registro1601.setTot_outros("0");
			bloco1.getRegistro1601().add(registro1601);
		}
	}

	private static Registro1010 preencheRegistro1010(String indCart) {
		Registro1010 registro1010 = new Registro1010();
		registro1010.setInd_cart(indCart);
		return registro1010;
	}
}
