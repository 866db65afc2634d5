/*
 * A single cnpj column and no child records.
 */
package br.com.eldenor.efd.contribuicoes.registros.blocoD;

public class RegistroD010 {

	private String cnpj;

	public void setCnpj(String cnpj) { this.cnpj = cnpj; }
}
