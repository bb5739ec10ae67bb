// Stand-in for the Fabric loader.
package net.fabricmc.api;

public enum EnvType {
	CLIENT
}
