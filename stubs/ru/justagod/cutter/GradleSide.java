// Stand-in for the side-stripping build step's side (see README): a plain enum.
package ru.justagod.cutter;

public enum GradleSide {
    CLIENT, SERVER
}
