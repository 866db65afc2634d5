/*
 * Three profiles; getTipoPerfil indexes them 0 to 2, and any other index throws.
 */
package br.com.eldenor.efd.contribuicoes.enums;

public enum Perfil {
	PERFIL_A, PERFIL_B, PERFIL_C;

	public static Perfil getTipoPerfil(int index) { return values()[index]; }
}
