package br.com.nfe.classes.beans;

import br.com.systech.classes.beans.Cliente;

/** Stand-in for the ERP's payment type: only its card/pix operator. */
public class TipoPagamento {

	private final Cliente operadora;

	public TipoPagamento(Cliente operadora) {
		this.operadora = operadora;
	}

	public Cliente getOperadora() {
		return operadora;
	}
}
