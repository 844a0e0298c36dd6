// Stand-in for NeoForge's mixin launch: a Java agent that runs the real Mixin engine over every class loaded.
package net.neoforged.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
	private static IMixinTransformer transformer;
	private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

	private record Key(String name) implements IPropertyKey {}

	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		for (Config mods : mods()) {
			for (Config mixins : mods.getOrElse("mixins", List.<Config>of())) Mixins.addConfiguration(mixins.get("config"));
		}
		// The side is always CLIENT here, whereas NeoForge sets it from the distribution being
		// launched.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		phase.setAccessible(true);
		phase.invoke(null, MixinEnvironment.Phase.INIT);
		phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (loader == null || name.matches("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb)/.*")) return null;
				try {
					return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
				} catch (Throwable error) {
					error.printStackTrace();
					throw error;
				}
			}
		});
	}

	public static List<Config> mods() throws IOException {
		List<Config> found = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
			try (InputStream in = url.openStream()) { found.add(new TomlParser().parse(new InputStreamReader(in))); }
		}
		return found;
	}

	@Override public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
		super.offer(internal);
	}

	@Override public String getName() { return "Tensura stand-in"; }
	@Override public boolean isValid() { return true; }
	@Override public IClassProvider getClassProvider() { return this; }
	@Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
	@Override public ITransformerProvider getTransformerProvider() { return null; }
	@Override public IClassTracker getClassTracker() { return null; }
	@Override public IMixinAuditTrail getAuditTrail() { return null; }
	@Override public Collection<String> getPlatformAgents() { return List.of(); }
	@Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	@Override public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	@Override public URL[] getClassPath() { return new URL[0]; }
	@Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	@Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }

	@Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
		return Class.forName(name, init, ClassLoader.getSystemClassLoader());
	}

	@Override public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	@Override public ClassNode getClassNode(String name, boolean run) throws ClassNotFoundException, IOException { return getClassNode(name, run, 0); }

	@Override public ClassNode getClassNode(String name, boolean run, int flags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, flags);
			return node;
		}
	}

	@Override public IPropertyKey resolveKey(String name) { return new Key(name); }
	@Override public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
	@Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@Override public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(PROPERTIES.getOrDefault(key, fallback)); }

	@Override @SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
}
