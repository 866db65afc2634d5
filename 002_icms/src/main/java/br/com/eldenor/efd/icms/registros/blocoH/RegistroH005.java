/*
 * Stores one record H005 and the H010 records under it in a final list filled through the getter.
 * vl_inv is text and is not derived here from the items' values.
 */
package br.com.eldenor.efd.icms.registros.blocoH;

import java.util.ArrayList;
import java.util.List;

public class RegistroH005 {

	private String dt_inv;
	private String vl_inv;
	private String mot_inv;
	private final List<RegistroH010> registroH010 = new ArrayList<>();

	public void setDt_inv(String dt_inv) { this.dt_inv = dt_inv; }
	public void setVl_inv(String vl_inv) { this.vl_inv = vl_inv; }
	public void setMot_inv(String mot_inv) { this.mot_inv = mot_inv; }
	public List<RegistroH010> getRegistroH010() { return registroH010; }
}
