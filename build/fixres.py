"""Rewrites an AAR's res/ in place into the form that Debian's aapt (Android 10) compiles:
<id> tags become <item type="id">, aapt2 macros are inlined, attributes of the android namespace lose
their format, and resources for API levels above the framework's (30+) and their unknown android:
attributes are dropped. Prints the styleable entries it dropped, as "Styleable android:attr", for aapt.sh."""
import os, re, shutil, sys

root = sys.argv[1]
known = set(sys.argv[2].split(',')) if len(sys.argv) > 2 else set()
values = []
for d in os.listdir(root):
    m = re.search(r'-v(\d+)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(root, d)); continue
    for f in os.listdir(os.path.join(root, d)):
        if f.endswith('.xml'):
            values.append(os.path.join(root, d, f))
texts = {p: open(p, encoding='utf-8').read() for p in values}
macros = {}
for t in texts.values():
    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
        macros[m.group(1)] = m.group(2).strip()
declared = set()
for t in texts.values():
    declared |= set(re.findall(r'<item type="id" name="([^"]+)"', t) + re.findall(r'<id name="([^"]+)"', t))
    declared |= set(re.findall(r'<item name="([^"]+)" type="id"', t))
ids = set()
for t in texts.values():
    ids |= set(re.findall(r'@\+?id/([\w.]+)', t))
if ids - declared:
    os.makedirs(os.path.join(root, 'values'), exist_ok=True)
    with open(os.path.join(root, 'values', 'aapt_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join('<item type="id" name="%s"/>\n' % i for i in sorted(ids - declared)) + '</resources>\n')
for p, t in texts.items():
    s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t)
    s = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    s = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', s)
    if known:
        def drop(m):
            return '' if m.group(1) not in known else m.group(0)
        for sm in re.finditer(r'<declare-styleable name="([^"]+)">(.*?)</declare-styleable>', s, re.S):
            for am in re.finditer(r'<attr name="android:([^"]+)"\s*/>', sm.group(2)):
                if am.group(1) not in known:
                    print(sm.group(1), 'android:' + am.group(1))
        s = re.sub(r'\s*<attr name="android:([^"]+)"\s*/>', drop, s)
        s = re.sub(r'\s*<item name="android:([^"]+)">[^<]*</item>', drop, s)
        s = re.sub(r'\s+android:([A-Za-z]+)="[^"]*"', drop, s)
    if s != t:
        open(p, 'w', encoding='utf-8').write(s)
