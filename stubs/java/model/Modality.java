// Stand-in for the reflection model's class modality.
package model;

public enum Modality {
    FINAL, SEALED, OPEN, ABSTRACT
}
