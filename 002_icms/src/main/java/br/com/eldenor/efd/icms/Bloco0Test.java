/*
 * Fills block 0: the 0000 header from the company and period, 0001, the accountant's 0100, one
 * 0150 per participant, and one 0450 when the period has referenced NF-e and the profile is not C.
 * The constructor puts everything in static fields, so it must run before preencheBloco0. Each
 * helper takes the Bloco0, adds to it and returns the same object. pagamentosEletronicos takes its
 * inputs as parameters, so Bloco1Test can call it to list the same operators that get a 0150 here.
 */
package br.com.eldenor.efd.icms;

import br.com.biblioteca.Biblioteca;
import br.com.eldenor.efd.icms.enums.Perfil;
import br.com.eldenor.efd.icms.registros.bloco0.Bloco0;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0000;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0001;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0100;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0150;
import br.com.eldenor.efd.icms.registros.bloco0.Registro0450;
import br.com.nfe.classes.beans.TipoPagamento;
import br.com.nfe.classes.dao.TipoPagamentoDAO;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.dao.ClienteDAO;
import br.com.systech.classes.dao.UtilsDAO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Static state set by the constructor, as in the other builders. */
public class Bloco0Test {

	private static Empresa empresa;
	private static String dataInicioDAO;
	private static String dataFinalDAO;
	private static String dataInicioSPED;
	private static String dataFinalSPED;
	private static UtilsDAO utilsDAO;
	private static Perfil perfil;

	public Bloco0Test(Empresa empresa, String dataInicioDAO, String dataFinalDAO, String dataInicioSPED, String dataFinalSPED, UtilsDAO utilsDAO, Perfil perfil) {
		this.empresa = empresa;
		this.dataInicioDAO = dataInicioDAO;
		this.dataFinalDAO = dataFinalDAO;
		this.dataInicioSPED = dataInicioSPED;
		this.dataFinalSPED = dataFinalSPED;
		this.utilsDAO = utilsDAO;
		this.perfil = perfil;
	}

	/**
	 * Records are added in call order: 0000, 0001, 0100, 0150, then 0450 if its condition holds;
	 * BlocoCTest later appends 0190 and 0200 to whichever Bloco0 its constructor receives.
	 */
	public static Bloco0 preencheBloco0() {
		Bloco0 bloco0 = new Bloco0();
		bloco0 = preencheRegistro0000(bloco0);
		bloco0 = preencheRegistro0001(bloco0);
		bloco0 = preencheRegistro0100(bloco0);
		bloco0 = preencheRegistro0150(bloco0);
		// Both conditions must hold: with Perfil C, or with no referenced NF-e in the DAO period,
		// no 0450 is written.
		if (utilsDAO.existeRefNFe(dataInicioDAO, dataFinalDAO) && perfil != Perfil.PERFIL_C) {
			bloco0 = preencheRegistro0450(bloco0);
		}
		return bloco0;
	}

	private static Bloco0 preencheRegistro0000(Bloco0 bloco0) {
		Registro0000 registro0000 = new Registro0000();
		registro0000.setCod_fin("0");
		registro0000.setDt_ini(dataInicioSPED);
		registro0000.setDt_fin(dataFinalSPED);
		registro0000.setNome(empresa.getRazao_social());
		registro0000.setCnpj(empresa.getCnpj());
		registro0000.setUf(empresa.getUf());
		registro0000.setIe(empresa.getIe());
		registro0000.setCod_mun(empresa.getCidadeIbge().getCodigo_ibge());
		// The profile letter is the enum name without its prefix, so PERFIL_C becomes "C".
		registro0000.setInd_perfil(perfil.name().replace("PERFIL_", ""));
		registro0000.setInd_ativ("1");
		bloco0.setRegistro0000(registro0000);
		return bloco0;
	}

	private static Bloco0 preencheRegistro0001(Bloco0 bloco0) {
		Registro0001 registro0001 = new Registro0001();
		registro0001.setInd_mov("0");
		bloco0.setRegistro0001(registro0001);
		return bloco0;
	}

	private static Bloco0 preencheRegistro0100(Bloco0 bloco0) {
		Registro0100 registro0100 = new Registro0100();
		// Every field is read from the company's accountant, so the company needs one set before
		// this runs.
		registro0100.setNome(empresa.getContabilista().getNome());
		registro0100.setCpf(empresa.getContabilista().getCpf());
		registro0100.setCrc(empresa.getContabilista().getCrc());
		registro0100.setCnpj(empresa.getContabilista().getCnpj());
		registro0100.setCep(empresa.getContabilista().getCep());
		registro0100.setEnd(empresa.getContabilista().getEndereco());
		registro0100.setNum(empresa.getContabilista().getNumero());
		registro0100.setBairro(empresa.getContabilista().getBairro());
		registro0100.setFone(empresa.getContabilista().getFone());
		registro0100.setFax(empresa.getContabilista().getFone());
		registro0100.setEmail(empresa.getContabilista().getEmail());
		registro0100.setCod_mun(empresa.getContabilista().getCidadeIbge().getCodigo_ibge());
		bloco0.getRegistro0100().add(registro0100);
		return bloco0;
	}

	/** Suppliers, customers and the card/pix operators of the period, once each. */
	private static Bloco0 preencheRegistro0150(Bloco0 bloco0) {
		// The 0150 records come out in set iteration order, not query order, and a Cliente found
		// as both supplier and customer is written once when Cliente's equality treats the two as
		// one.
		Set<Cliente> participantes = new HashSet<>();
		participantes.addAll(utilsDAO.listarFornecedorPorPeriodo(dataInicioDAO, dataFinalDAO));
		participantes.addAll(utilsDAO.listarClientePorPeriodo(dataInicioDAO, dataFinalDAO));
		// Operators are added so that each Cod_part_ip that Bloco1Test writes in a 1601 has a
		// matching 0150.
		pagamentosEletronicos(utilsDAO, dataInicioDAO, dataFinalDAO).forEach(pagamento -> participantes.add(pagamento.getKey()));
		participantes.forEach(participante -> bloco0.getRegistro0150().add(createRegistro0150(participante)));
		return bloco0;
	}

	/** The card/pix payments of the period that have a total and an operator (its own, else customer 1), each with its total. */
	static List<Map.Entry<Cliente, BigDecimal>> pagamentosEletronicos(UtilsDAO utilsDAO, String dataInicioDAO, String dataFinalDAO) {
		List<Map.Entry<Cliente, BigDecimal>> pagamentos = new ArrayList<>();
		ClienteDAO clienteDAO = new ClienteDAO();
		// Customer "1" is the fallback operator, read once before the loop.
		Cliente operadoraPadrao = clienteDAO.get("1");
		TipoPagamentoDAO tipoPagamentoDAO = new TipoPagamentoDAO(clienteDAO);
		// Each pair is a DAO total column and a payment-type auxiliary code, and the list keeps
		// this order.
		for (String[] par : new String[][] { { "VALOR_CREDITO", "3" }, { "VALOR_DEBITO", "4" }, { "VALOR_PIX", "17" } }) {
			// The DAO dates are cut to their first 10 characters, so they must be at least that
			// long.
			BigDecimal total = utilsDAO.getValorFormaPagamentoEletronico(par[0], dataInicioDAO.substring(0, 10), dataFinalDAO.substring(0, 10));
			// A zero or negative total adds no entry, so a period with no pix sales gives at most
			// two entries.
			if (total.signum() > 0) {
				TipoPagamento tipoPagamento = tipoPagamentoDAO.getPorCodigoAuxiliar(par[1]);
				// An operator code of 0 means the payment type has no operator of its own, so the
				// default is used.
				Cliente operadora = tipoPagamento.getOperadora().getCodigo() != 0 ? tipoPagamento.getOperadora() : operadoraPadrao;
				// Map.entry rejects a null key, so a missing default drops the payment instead of
				// throwing.
				if (operadora != null) {
					pagamentos.add(Map.entry(operadora, total));
				}
			}
		}
		return pagamentos;
	}

	private static Registro0150 createRegistro0150(Cliente participante) {
		Registro0150 registro0150 = new Registro0150();
		// The participant code is the Cliente code as text, the same form novoC100 uses for
		// Cod_part and Bloco1Test for Cod_part_ip, so the records link up.
		registro0150.setCod_part(String.valueOf(participante.getCodigo()));
		registro0150.setNome(participante.getNome());
		registro0150.setCod_pais("1058");
		registro0150.setCnpj(participante.getCnpj());
		// When Biblioteca.verifica yields no value for the CPF, the field is written empty.
		registro0150.setCpf(Biblioteca.verifica(participante.getCpf()).orElse(""));
		registro0150.setIe(participante.getIe());
		registro0150.setCod_mun(participante.getCidadeIbge().getCodigo_ibge());
		registro0150.setEnd(participante.getEndereco());
		registro0150.setNum(participante.getNumero());
		registro0150.setCompl(participante.getComplemento());
		registro0150.setBairro(participante.getBairro());
		return registro0150;
	}

	private static Bloco0 preencheRegistro0450(Bloco0 bloco0) {
		Registro0450 registro0450 = new Registro0450();
		// One fixed 0450, written only under the condition checked in preencheBloco0.
		registro0450.setCod_inf("1");
		registro0450.setTxt("REFERENTE A NFCE:");
		bloco0.getRegistro0450().add(registro0450);
		return bloco0;
	}
}
