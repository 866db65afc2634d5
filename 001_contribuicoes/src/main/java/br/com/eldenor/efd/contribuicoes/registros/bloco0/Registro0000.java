/*
 * Header record with thirteen columns. cod_ver, ind_sit_esp, num_rec_anterior, suframa and
 * ind_nat_pj have no setter, so they are always empty, and the main test expects
 * |0000||0|||start|end|name|cnpj|uf|city|||1|.
 */
package br.com.eldenor.efd.contribuicoes.registros.bloco0;

public class Registro0000 {

	private String cod_ver;
	private String cod_fin;
	private String ind_sit_esp;
	private String num_rec_anterior;
	private String dt_ini;
	private String dt_fin;
	private String nome;
	private String cnpj;
	private String uf;
	private String cod_mun;
	private String suframa;
	private String ind_nat_pj;
	private String ind_ativ;

	public void setCod_fin(String cod_fin) { this.cod_fin = cod_fin; }
	public void setDt_ini(String dt_ini) { this.dt_ini = dt_ini; }
	public void setDt_fin(String dt_fin) { this.dt_fin = dt_fin; }
	public void setNome(String nome) { this.nome = nome; }
	public void setCnpj(String cnpj) { this.cnpj = cnpj; }
	public void setUf(String uf) { this.uf = uf; }
	public void setCod_mun(String cod_mun) { this.cod_mun = cod_mun; }
	public void setInd_ativ(String ind_ativ) { this.ind_ativ = ind_ativ; }
}
