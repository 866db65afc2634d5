/*
 * Builds block 1 by setting its opening indicator record, then loading client "1" as the default
 * operator and a payment-type DAO. It then calls createRegistro1601 for the credit, debit and PIX
 * columns with auxiliary codes "3", "4" and "17". As in the block 0 builder, the constructor
 * writes static fields, so an instance must be built before preencheBloco1 is called.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.nfe.classes.dao.TipoPagamentoDAO;
import br.com.eldenor.efd.contribuicoes.registros.bloco1.Bloco1;
import br.com.eldenor.efd.contribuicoes.registros.bloco1.Registro1001;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.dao.ClienteDAO;
import br.com.systech.classes.dao.UtilsDAO;

public class Bloco1Builder {

	private static String dataInicioDAO;
	private static String dataFinalDAO;
	private static UtilsDAO utilsDAO;
	private static String indCard = "N";
	private static final String PIX = "VALOR_PIX";
	
	private static final String CREDITO = "VALOR_CREDITO";
	private static final String DEBITO = "VALOR_DEBITO";
	
	/**
	 * Assigns through this to static fields that are shared by all instances and read by the
	 * static methods.
	 */
	public Bloco1Builder(String dataInicioDAO, String dataFinalDAO, UtilsDAO utilsDAO) {
		this.dataInicioDAO = dataInicioDAO;
		this.dataFinalDAO = dataFinalDAO;
		this.utilsDAO = utilsDAO;
	}
        
	public static Bloco1 preencheBloco1() {
		Bloco1 bloco1 = new Bloco1();
		bloco1 = preencheRegistro1001(bloco1);
		
		System.out.println("Carregando vendas com pagamento eletrônico...");
		ClienteDAO clienteDAO = new ClienteDAO();
		Cliente operadoraPadrao = clienteDAO.get("1");
		
		TipoPagamentoDAO tipoPagamentoDAO = new TipoPagamentoDAO(clienteDAO);
		createRegistro1601(tipoPagamentoDAO, bloco1, operadoraPadrao, CREDITO, "3");
		createRegistro1601(tipoPagamentoDAO, bloco1, operadoraPadrao, DEBITO, "4");
		createRegistro1601(tipoPagamentoDAO, bloco1, operadoraPadrao, PIX, "17");
		
		return bloco1;
	}
    
	private static void createRegistro1601(TipoPagamentoDAO tipoPagamentoDAO, Bloco1 bloco1, Cliente operadoraPadrao, String coluna, String codigo_auxiliar) {
		// Registro 1601 ainda não é gerado.
	}
    
	private static Bloco1 preencheRegistro1001 (Bloco1 bloco1) {
		Registro1001 registro1001 = new Registro1001();
		// The indicator is the fixed string "0".
		registro1001.setInd_mov("0");
		bloco1.setRegistro1001(registro1001);
		return bloco1;
	}

}
