/*
 * Immutable pair of a title string and an int image value, set once in the constructor and read
 * through getters.
 */
package com.obtanex.learnspanish.activities;

public class ItemTranslatePro {
    private String titulo;
    private int imagen;

    public ItemTranslatePro(String tit, int im){
        this.titulo = tit;
        this.imagen = im;
    }
    public String getTitulo(){

        return titulo;
    }

    public int getImagen(){

        return imagen;
    }
}
