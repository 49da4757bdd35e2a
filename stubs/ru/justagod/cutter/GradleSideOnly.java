// Stand-in for the side-stripping build step's mark (see README): a plain annotation.
package ru.justagod.cutter;

public @interface GradleSideOnly {
    GradleSide value();
}
