/*
 * Builds the block 0 record tree for one company and period. It adds an opening record with
 * company data, an indicator record, the accountant record and one establishment record. Under
 * that establishment it adds one participant record per distinct supplier, customer or
 * electronic-payment operator found in the period. The constructor writes its arguments into
 * static fields that every static method reads, so an instance must be built before preencheBloco0
 * runs, and a later construction changes them for all callers. The order of steps matters because
 * participant and information records go under the first establishment record, which
 * preencheRegistro0140 adds.
 */
package br.com.eldenor.efd.contribuicoes;

import br.com.biblioteca.Biblioteca;
import br.com.nfe.classes.beans.TipoPagamento;
import br.com.nfe.classes.dao.TipoPagamentoDAO;
import br.com.eldenor.efd.contribuicoes.enums.Perfil;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Bloco0;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0000;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0001;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0100;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0140;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0150;
import br.com.eldenor.efd.contribuicoes.registros.bloco0.Registro0450;
import br.com.systech.classes.beans.Cliente;
import br.com.systech.classes.beans.Empresa;
import br.com.systech.classes.dao.ClienteDAO;
import br.com.systech.classes.dao.UtilsDAO;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Bloco0Builder {

	private static Empresa empresa;
	/**
	 * The DAO dates feed the database queries, cut to their first 10 characters for payment
	 * totals, while the SPED dates are written into the opening record.
	 */
	private static String dataInicioDAO;
	private static String dataFinalDAO;
	private static String dataInicioSPED;
	private static String dataFinalSPED;
	private static UtilsDAO utilsDAO;
	private static Perfil perfil;
	private static final String PIX = "VALOR_PIX";
	
	private static final String CREDITO = "VALOR_CREDITO";
	private static final String DEBITO = "VALOR_DEBITO";
	
	
	/**
	 * Assigns through this to static fields, so the values are shared by every instance and by the
	 * static methods.
	 */
	public Bloco0Builder(Empresa empresa, String dataInicioDAO, String dataFinalDAO, String dataInicioSPED, String dataFinalSPED, UtilsDAO utilsDAO, Perfil perfil) {
		this.empresa = empresa;
		this.dataInicioDAO = dataInicioDAO;
		this.dataFinalDAO = dataFinalDAO;
		this.dataInicioSPED = dataInicioSPED;
		this.dataFinalSPED = dataFinalSPED;
		this.utilsDAO = utilsDAO;
		this.perfil = perfil;
	}

	public static Bloco0 preencheBloco0() {
		Bloco0 bloco0 = new Bloco0();
		bloco0 = preencheRegistro0000(bloco0);
		bloco0 = preencheRegistro0001(bloco0);
		bloco0 = preencheRegistro0100(bloco0);
		bloco0 = preencheRegistro0140(bloco0);
		bloco0 = preencheRegistro0150(bloco0);
		// The information record is added only when the DAO reports an NFe reference in the period
		// and the profile is anything other than PERFIL_C.
		if (utilsDAO.existeRefNFe(dataInicioDAO, dataFinalDAO) && perfil != Perfil.PERFIL_C) {
			bloco0 = preencheRegistro0450(bloco0);
		}
		return bloco0;
	}

	public static Bloco0 preencheRegistro0000(Bloco0 bloco0) {
		System.out.println("Preenchendo registro 0000");
		Registro0000 registro0000 = new Registro0000();
		// The purpose code and activity indicator are fixed strings and are not read from the
		// company.
		registro0000.setCod_fin("0");
		registro0000.setDt_ini(dataInicioSPED);
		registro0000.setDt_fin(dataFinalSPED);
		registro0000.setNome(empresa.getRazao_social());
		registro0000.setCnpj(empresa.getCnpj());
		registro0000.setUf(empresa.getUf());

		// The company must have an IBGE city, or this chained call throws NullPointerException.
		registro0000.setCod_mun(empresa.getCidadeIbge().getCodigo_ibge());
		registro0000.setInd_ativ("1");

		bloco0.setRegistro0000(registro0000);
		return bloco0;
	}

	public static Bloco0 preencheRegistro0001(Bloco0 bloco0) {
		Registro0001 registro0001 = new Registro0001();
		registro0001.setInd_mov("0");
		bloco0.setRegistro0001(registro0001);
		return bloco0;
	}

	public static Bloco0 preencheRegistro0100(Bloco0 bloco0) {
		Registro0100 registro0100 = new Registro0100();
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
		// Appends to the list the block already holds, so calling this twice yields two accountant
		// records.
		bloco0.getRegistro0100().add(registro0100);
		return bloco0;
	}

	public static Bloco0 preencheRegistro0140(Bloco0 bloco0) {
		Registro0140 registro0140 = new Registro0140();
		registro0140.setNome(empresa.getRazao_social());
		registro0140.setIe(empresa.getIe());
		registro0140.setCnpj(empresa.getCnpj());
		registro0140.setCod_mun(empresa.getCidadeIbge().getCodigo_ibge());
		// The state code and state name come from the city's state, not from the company's own UF
		// field.
		registro0140.setCod_est(empresa.getCidadeIbge().getUf().getId_ibge());
		registro0140.setUf(empresa.getCidadeIbge().getUf().getNome());
		bloco0.getRegistro0140().add(registro0140);
		return bloco0;
	}

	public static Bloco0 preencheRegistro0150(Bloco0 bloco0) {
		
		System.out.println("Preenchendo registro 0150");
		
		//Fornecedores e clientes
		Set<Cliente> listaParticipantes = new HashSet<>();
		List<Cliente> listarFornecedorPorPeriodo = utilsDAO.listarFornecedorPorPeriodo(dataInicioDAO, dataFinalDAO);
		List<Cliente> listarClientePorPeriodo = utilsDAO.listarClientePorPeriodo(dataInicioDAO, dataFinalDAO);
		listaParticipantes.addAll(listarFornecedorPorPeriodo);
		listaParticipantes.addAll(listarClientePorPeriodo);
		
		//Operadoras
		ClienteDAO clienteDAO = new ClienteDAO();
		// Client "1" is the fallback operator for payment types whose own operator code is 0.
		Cliente operadoraPadrao = clienteDAO.get("1");

		TipoPagamentoDAO tipoPagamentoDAO = new TipoPagamentoDAO(clienteDAO);
		// Each call returns an operator only when that payment column has a positive total in the
		// period, otherwise null; a zero debit total leaves debit out.
		Cliente operadoraCredito = createRegistro0150PagamentoEletronico(tipoPagamentoDAO, bloco0, operadoraPadrao, CREDITO, "3");
		Cliente operadoraDebito = createRegistro0150PagamentoEletronico(tipoPagamentoDAO, bloco0, operadoraPadrao, DEBITO, "4");
		Cliente operadoraPix = createRegistro0150PagamentoEletronico(tipoPagamentoDAO, bloco0, operadoraPadrao, PIX, "17");
		if (operadoraCredito != null) {
			listaParticipantes.add(operadoraCredito);
		}
		if (operadoraDebito != null) {
			listaParticipantes.add(operadoraDebito);
		}
		if (operadoraPix != null) {
			listaParticipantes.add(operadoraPix);
		}
		
		//registros
		listaParticipantes.forEach(registro -> {
			Registro0150 registro0150 = createRegistro0150(registro);
			bloco0.getRegistro0140().get(0).getRegistro0150().add(registro0150);
		});
		return bloco0;
	}

	private static Cliente createRegistro0150PagamentoEletronico(TipoPagamentoDAO tipoPagamentoDAO, Bloco0 bloco0, Cliente operadoraPadrao, String coluna, String codigo_auxiliar) {
		// The DAO date strings must be at least 10 characters long, or substring throws
		// StringIndexOutOfBoundsException.
		BigDecimal valorFormaPagamentoEletronico = utilsDAO.getValorFormaPagamentoEletronico(coluna, dataInicioDAO.substring(0, 10), dataFinalDAO.substring(0, 10));
		// Zero or negative totals fall through to null.
		if (valorFormaPagamentoEletronico.signum() > 0) {
			TipoPagamento tipoPagamento = tipoPagamentoDAO.getPorCodigoAuxiliar(codigo_auxiliar);
			// An operator code of 0 is treated as "no operator set" and the default client is used
			// instead.
			if(tipoPagamento.getOperadora().getCodigo()!=0) {
				return tipoPagamento.getOperadora();
			} else {
				return operadoraPadrao;
			}
		}
		return null;
	}

	private static  Registro0150 createRegistro0150(Cliente fornecedor) {
		Registro0150 registro0150 = new Registro0150();
		// The participant code is the client's numeric code as text, so code 25 becomes "25".
		registro0150.setCod_part(String.valueOf(fornecedor.getCodigo()));
		registro0150.setNome(fornecedor.getNome());
		registro0150.setCod_pais("1058");
		registro0150.setCnpj(fornecedor.getCnpj());

		// When Biblioteca.verifica yields an empty Optional, an empty string is written as the
		// CPF.
		registro0150.setCpf(Biblioteca.verifica(fornecedor.getCpf()).orElse(""));

		registro0150.setIe(fornecedor.getIe());
		// The participant needs an IBGE city, or this line throws NullPointerException.
		registro0150.setCod_mun(fornecedor.getCidadeIbge().getCodigo_ibge());
		registro0150.setEnd(fornecedor.getEndereco());
		registro0150.setNum(fornecedor.getNumero());
		registro0150.setCompl(fornecedor.getComplemento());
		registro0150.setBairro(fornecedor.getBairro());
		return registro0150;
	}

	public static Bloco0 preencheRegistro0450(Bloco0 bloco0) {
		Registro0450 registro0450 = new Registro0450();
		registro0450.setCod_inf("1");
		registro0450.setTxt("REFERENTE A NFCE:");

		// Goes under the first establishment record, so preencheRegistro0140 must have run first
		// or get(0) throws.
		bloco0.getRegistro0140().get(0).getRegistro0450().add(registro0450);

		return bloco0;
	}

}
